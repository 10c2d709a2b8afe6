package com.ajts.androidmads.sqliteimpex;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the SQLiteImporterExporter library, which no registry here serves. Written from
 * ActivitySplash's calls only: importDataBaseFromAssets copies the asset named like the database over
 * the app's database file and reports to the import listener.
 */
public class SQLiteImporterExporter {

    public interface ImportListener {
        void onSuccess(String message);

        void onFailure(Exception exception);
    }

    public interface ExportListener {
        void onSuccess(String message);

        void onFailure(Exception exception);
    }

    private final Context context;
    private final String dbName;
    private ImportListener importListener;
    private ExportListener exportListener;

    public SQLiteImporterExporter(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
    }

    public void setOnImportListener(ImportListener listener) {
        this.importListener = listener;
    }

    public void setOnExportListener(ExportListener listener) {
        this.exportListener = listener;
    }

    public void importDataBaseFromAssets() {
        File target = context.getDatabasePath(dbName);
        target.getParentFile().mkdirs();
        // A journal left by an earlier open of the old file must not be replayed onto the new one.
        new File(target.getPath() + "-journal").delete();
        new File(target.getPath() + "-wal").delete();
        new File(target.getPath() + "-shm").delete();
        try (InputStream in = context.getAssets().open(dbName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            if (importListener != null) {
                importListener.onSuccess("Database imported from assets to " + target.getPath());
            }
        } catch (IOException e) {
            if (importListener != null) {
                importListener.onFailure(e);
            }
        }
    }
}
