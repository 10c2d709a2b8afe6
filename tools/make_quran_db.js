#!/usr/bin/env node
// Builds src/main/assets/database.db, the bundled Quran database that
// Main/ActivitySplash copies into place on first launch and that
// utils/SQLiteQuranHelper reads (table aya_quran, user_version 1).
//
// How to run (Node 20 and python3 with its standard sqlite3 module):
//   mkdir -p /tmp/qdb && cd /tmp/qdb && npm init -y \
//     && npm install quran-json@3.1.2 quran-meta@6.0.17
//   cd <repo root> && node tools/make_quran_db.js [node_modules dir] [output file]
// Defaults: node_modules dir /tmp/qdb/node_modules (or $QDB_MODULES),
//           output src/main/assets/database.db (relative to the repo root).
//
// Data:
//   textAya                   quran-json dist/chapters/<n>.json (Uthmani text)
//   page, juz, hizbQuarter,   quran-meta getAyahMeta (Hafs, Madani 604-page
//   sajda                     mushaf; hizbQuarter = rubAlHizbId 1..240)
//   nameSurah, type_surah     parsed from quran/content/ContentSurah.java, so
//                             the strings are byte-identical to what
//                             FragmentSurah passes to retrievePageByNameSurah
//                             (some have a leading or trailing space on purpose)
//   CREATE TABLE text         parsed from utils/SQLiteQuranHelper.java onCreate
// The output is deterministic: the same inputs give the same bytes.
'use strict';

const fs = require('fs');
const path = require('path');
const { spawnSync } = require('child_process');
const { pathToFileURL } = require('url');

const ROOT = path.resolve(__dirname, '..');
const JAVA = path.join(ROOT, 'src/main/java/com/app/pro/zad/muslim');
const MODULES = path.resolve(process.argv[2] || process.env.QDB_MODULES || '/tmp/qdb/node_modules');
const OUT = path.resolve(ROOT, process.argv[3] || 'src/main/assets/database.db');
const DB_VERSION = 1; // SQLiteQuranHelper: super(context, DB_name, null, 1)
const AUDIO = (n) => `https://cdn.islamic.network/quran/audio/128/ar.alafasy/${n}.mp3`;

function fail(msg) {
  console.error('make_quran_db: ' + msg);
  process.exit(1);
}

function check(cond, msg) {
  if (!cond) fail('check failed: ' + msg);
}

// Java string literals in these files hold plain text; refuse escapes rather
// than decode them wrongly.
function javaLiteral(s) {
  if (s.includes('\\')) fail('unexpected escape in Java string literal: ' + s);
  return s;
}

function readSurahs() {
  const src = fs.readFileSync(path.join(JAVA, 'quran/content/ContentSurah.java'), 'utf8');
  const re = /new ModelSurah\(\s*(\d+)\s*,\s*"([^"]*)"\s*,\s*"([^"]*)"\s*,\s*(\d+)\s*,/g;
  const list = [];
  for (const m of src.matchAll(re)) {
    list.push({ number: +m[1], name: javaLiteral(m[2]), type: javaLiteral(m[3]), count: +m[4] });
  }
  check(list.length === 114, `ContentSurah.java has 114 surahs (found ${list.length})`);
  list.forEach((s, i) => check(s.number === i + 1, `ContentSurah entry ${i} is surah ${i + 1}`));
  check(new Set(list.map((s) => s.name)).size === 114, 'surah names are distinct');
  return list;
}

function readCreateSql() {
  const src = fs.readFileSync(path.join(JAVA, 'utils/SQLiteQuranHelper.java'), 'utf8');
  const m = /String query\s*=([\s\S]*?);\s*\n\s*db\.execSQL\(query\)/.exec(src);
  if (!m) fail('could not find the CREATE TABLE query in SQLiteQuranHelper.onCreate');
  const sql = [...m[1].matchAll(/"([^"]*)"/g)].map((x) => javaLiteral(x[1])).join('');
  check(/^\s*CREATE TABLE aya_quran\s*\(/.test(sql), 'onCreate query creates aya_quran');
  return sql;
}

async function main() {
  const chaptersDir = path.join(MODULES, 'quran-json/dist/chapters');
  const metaFile = path.join(MODULES, 'quran-meta/dist/hafs.js');
  if (!fs.existsSync(chaptersDir) || !fs.existsSync(metaFile)) {
    fail(`quran-json / quran-meta not found under ${MODULES}; see the header of this file`);
  }
  const qjVersion = require(path.join(MODULES, 'quran-json/package.json')).version;
  const qmVersion = require(path.join(MODULES, 'quran-meta/package.json')).version;
  check(qjVersion === '3.1.2', `quran-json is 3.1.2 (found ${qjVersion})`);
  check(qmVersion === '6.0.17', `quran-meta is 6.0.17 (found ${qmVersion})`);
  const { getAyahMeta } = await import(pathToFileURL(metaFile).href);

  const surahs = readSurahs();
  const createSql = readCreateSql();

  const rows = [];
  for (const s of surahs) {
    const ch = JSON.parse(fs.readFileSync(path.join(chaptersDir, `${s.number}.json`), 'utf8'));
    check(ch.id === s.number, `chapter file ${s.number}`);
    check(ch.verses.length === s.count,
      `surah ${s.number}: ContentSurah count ${s.count} = quran-json ${ch.verses.length}`);
    ch.verses.forEach((v, i) => {
      const n = rows.length + 1;
      check(v.id === i + 1, `surah ${s.number} verse ids are 1..n`);
      const meta = getAyahMeta(n);
      check(meta.surah === s.number && meta.ayah === v.id, `quran-meta aya ${n} is ${s.number}:${v.id}`);
      const text = v.text.trim();
      check(text.length > 0, `text of ${s.number}:${v.id}`);
      // quran-json marks the 15 sajda places with U+06E9; quran-meta must agree.
      check(meta.isSajdahAyah === text.includes('\u06E9'), `sajda of ${s.number}:${v.id}`);
      rows.push({
        _id: n,
        numberSurah: s.number,
        numberAya: v.id,
        numberAyaInQuran: n,
        nameSurah: s.name,
        textAya: text,
        audio: AUDIO(n),
        page: meta.page,
        juz: meta.juz,
        hizbQuarter: meta.rubAlHizbId,
        type_surah: s.type,
        isMark: 'false', // compared as the string "true" (retrieveMarksAya, bookMarkAya)
        sajda: meta.isSajdahAyah ? 'true' : 'false',
      });
    });
  }

  // Sanity checks on the assembled data.
  check(rows.length === 6236, `6236 ayas (got ${rows.length})`);
  const find = (s, a) => rows.find((r) => r.numberSurah === s && r.numberAya === a);
  check(find(1, 1).page === 1, '1:1 on page 1');
  check(find(2, 1).page === 2, '2:1 on page 2');
  check(find(78, 1).page === 582 && find(78, 1).juz === 30, '78:1 starts juz 30 on page 582');
  check(find(114, 6).page === 604 && find(114, 6).hizbQuarter === 240, '114:6 on page 604, quarter 240');
  check(rows.filter((r) => r.sajda === 'true').length === 15, '15 sajda ayas');
  const pages = new Set(rows.map((r) => r.page));
  check(pages.size === 604 && Math.min(...pages) === 1 && Math.max(...pages) === 604, 'pages 1..604');
  for (let i = 1; i < rows.length; i++) {
    const a = rows[i - 1], b = rows[i];
    for (const k of ['page', 'juz', 'hizbQuarter']) {
      check(b[k] === a[k] || b[k] === a[k] + 1, `${k} is non-decreasing by steps of 1 at aya ${b._id}`);
    }
  }
  check(rows[rows.length - 1].juz === 30 && rows[rows.length - 1].hizbQuarter === 240, 'ends in juz 30, quarter 240');

  // python3's sqlite3 writes the file; rows go over stdin as JSON.
  const py = String.raw`
import json, os, sqlite3, sys
out, create_sql, version = sys.argv[1], sys.argv[2], int(sys.argv[3])
rows = json.load(sys.stdin)
cols = ["_id", "numberSurah", "numberAya", "numberAyaInQuran", "nameSurah", "textAya", "audio",
        "page", "juz", "hizbQuarter", "type_surah", "isMark", "sajda"]
os.makedirs(os.path.dirname(out), exist_ok=True)
tmp = out + ".tmp"
for p in (tmp, tmp + "-journal"):
    if os.path.exists(p):
        os.remove(p)
con = sqlite3.connect(tmp)
con.execute("PRAGMA page_size = 4096")
con.execute("CREATE TABLE android_metadata (locale TEXT)")
con.execute("INSERT INTO android_metadata VALUES ('en_US')")
con.execute(create_sql)
got = [r[1] for r in con.execute("PRAGMA table_info(aya_quran)")]
if got != cols:
    sys.exit("aya_quran columns differ from the expected list: %r" % got)
con.executemany("INSERT INTO aya_quran (%s) VALUES (%s)" % (", ".join(cols), ", ".join("?" * len(cols))),
                [[r[c] for c in cols] for r in rows])
con.commit()
con.execute("PRAGMA user_version = %d" % version)
con.commit()
con.execute("VACUUM")
con.close()
os.replace(tmp, out)
`;
  const res = spawnSync('python3', ['-c', py, OUT, createSql, String(DB_VERSION)], {
    input: JSON.stringify(rows),
    stdio: ['pipe', 'inherit', 'inherit'],
    maxBuffer: 1 << 28,
  });
  if (res.error) fail('could not run python3: ' + res.error.message);
  if (res.status !== 0) fail('python3 exited with ' + res.status);
  console.log(`wrote ${path.relative(ROOT, OUT)}: ${rows.length} ayas, ${pages.size} pages, ` +
    `${fs.statSync(OUT).size} bytes`);
}

main().catch((e) => fail(e.stack || String(e)));
