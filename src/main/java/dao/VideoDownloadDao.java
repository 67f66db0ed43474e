package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brareren.wiselearn.bean.ExercisePDFInfo;
import com.brareren.wiselearn.bean.VideoDownloadInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The local record of video downloads and downloaded exercise PDFs (SQLite database
 * "video_download.db"). A video is in the downloading table from the moment it is queued until
 * it finishes, then in the finished table. Values always go in as parameters.
 */
public class VideoDownloadDao {

    public static final String DB_NAME = "video_download.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE_DOWNLOADING = "downloading";
    public static final String TABLE_FINISHED = "finished";
    public static final String TABLE_PDF = "exercise_pdf";

    public static final String[] VIDEO_COLUMNS = {"vid", "duration", "filesize", "q_num", "bitrate",
            "deadline", "title", "percent"};
    public static final String[] PDF_COLUMNS = {"course_id", "vid", "title", "question_num", "path"};

    public DbHelper helper;

    public VideoDownloadDao(Context context) {
        helper = new DbHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    // ---- videos being downloaded ----

    /** Queues the video; one already queued keeps its row. */
    public void addDownloadInfo(VideoDownloadInfo info) {
        helper.getWritableDatabase().insertWithOnConflict(TABLE_DOWNLOADING, null, toValues(info),
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    public boolean hasDownloadInfo(String vid) {
        return exists(TABLE_DOWNLOADING, vid);
    }

    public boolean isInDownloadQueue(String vid) {
        return exists(TABLE_DOWNLOADING, vid);
    }

    public boolean hasDownloadTask(String vid) {
        return exists(TABLE_DOWNLOADING, vid);
    }

    /** The queued record of vid, else its finished record, else null. */
    public VideoDownloadInfo getDownloadInfo(String vid) {
        VideoDownloadInfo info = find(TABLE_DOWNLOADING, vid);
        return info != null ? info : find(TABLE_FINISHED, vid);
    }

    /** Rows carry the download list's row kind as flag: 1 downloading, 3 finished. */
    public LinkedList<VideoDownloadInfo> getDownloadingList() {
        return withFlag(list(TABLE_DOWNLOADING), 1);
    }

    public void updatePercent(VideoDownloadInfo info, long percent) {
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        helper.getWritableDatabase().update(TABLE_DOWNLOADING, values, "vid = ?", new String[]{info.getVid()});
    }

    public void updateProgress(VideoDownloadInfo info, long percent) {
        updatePercent(info, percent);
    }

    public void savePercent(VideoDownloadInfo info, long percent) {
        updatePercent(info, percent);
    }

    /** The download ended with total bytes: the queued row gets that size and 100%. */
    public void updateDownloadInfo(VideoDownloadInfo info, long total) {
        ContentValues values = new ContentValues();
        values.put("filesize", total);
        values.put("percent", 100);
        helper.getWritableDatabase().update(TABLE_DOWNLOADING, values, "vid = ?", new String[]{info.getVid()});
    }

    public void deleteDownloadInfo(String vid) {
        helper.getWritableDatabase().delete(TABLE_DOWNLOADING, "vid = ?", new String[]{vid});
    }

    public void deleteByVid(String vid) {
        deleteDownloadInfo(vid);
    }

    public void deleteDownloading(VideoDownloadInfo info) {
        deleteDownloadInfo(info.getVid());
    }

    /** Moves the queued record of vid to the finished table, at 100%. */
    public void markFinished(String vid) {
        VideoDownloadInfo info = find(TABLE_DOWNLOADING, vid);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            if (info != null) {
                ContentValues values = toValues(info);
                values.put("percent", 100);
                db.insertWithOnConflict(TABLE_FINISHED, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.delete(TABLE_DOWNLOADING, "vid = ?", new String[]{vid});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // ---- finished videos ----

    public boolean isDownloaded(String vid) {
        return exists(TABLE_FINISHED, vid);
    }

    /** Records the video as downloaded (replacing an earlier record of the same vid). */
    public void saveDownloaded(VideoDownloadInfo info) {
        helper.getWritableDatabase().insertWithOnConflict(TABLE_FINISHED, null, toValues(info),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void addFinished(VideoDownloadInfo info) {
        saveDownloaded(info);
    }

    public void insertFinished(VideoDownloadInfo info) {
        saveDownloaded(info);
    }

    public LinkedList<VideoDownloadInfo> getFinishedList() {
        return withFlag(list(TABLE_FINISHED), 3);
    }

    private static LinkedList<VideoDownloadInfo> withFlag(LinkedList<VideoDownloadInfo> list, int flag) {
        for (VideoDownloadInfo info : list) {
            info.setFlag(flag);
        }
        return list;
    }

    public void deleteFinished(VideoDownloadInfo info) {
        helper.getWritableDatabase().delete(TABLE_FINISHED, "vid = ?", new String[]{info.getVid()});
    }

    // ---- exercise PDFs ----

    public void addExercisePdf(ExercisePDFInfo pdf) {
        ContentValues values = new ContentValues();
        values.put("course_id", pdf.getCourseId());
        values.put("vid", pdf.getVid());
        values.put("title", pdf.getTitle());
        values.put("question_num", pdf.getQuestion_num());
        values.put("path", pdf.getPath());
        helper.getWritableDatabase().insertWithOnConflict(TABLE_PDF, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean hasExercisePdf(String courseId, String vid) {
        return getExercisePdf(courseId, vid) != null;
    }

    public ExercisePDFInfo getExercisePdf(String courseId, String vid) {
        Cursor c = helper.getReadableDatabase().query(TABLE_PDF, PDF_COLUMNS, "course_id = ? AND vid = ?",
                new String[]{nonNull(courseId), nonNull(vid)}, null, null, null);
        try {
            return c.moveToFirst() ? pdfOf(c) : null;
        } finally {
            c.close();
        }
    }

    /** All PDFs, newest first. */
    public List<ExercisePDFInfo> getAllPdfs() {
        List<ExercisePDFInfo> list = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().query(TABLE_PDF, PDF_COLUMNS, null, null, null, null, "rowid DESC");
        try {
            while (c.moveToNext()) {
                list.add(pdfOf(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void deleteExercisePdf(ExercisePDFInfo pdf) {
        helper.getWritableDatabase().delete(TABLE_PDF, "course_id = ? AND vid = ?",
                new String[]{nonNull(pdf.getCourseId()), nonNull(pdf.getVid())});
    }

    public void delete(ExercisePDFInfo pdf) {
        deleteExercisePdf(pdf);
    }

    public void deletePdf(ExercisePDFInfo pdf) {
        deleteExercisePdf(pdf);
    }

    // ---- helpers ----

    public boolean exists(String table, String vid) {
        Cursor c = helper.getReadableDatabase().query(table, new String[]{"vid"}, "vid = ?",
                new String[]{nonNull(vid)}, null, null, null);
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public VideoDownloadInfo find(String table, String vid) {
        Cursor c = helper.getReadableDatabase().query(table, VIDEO_COLUMNS, "vid = ?",
                new String[]{nonNull(vid)}, null, null, null);
        try {
            return c.moveToFirst() ? videoOf(c) : null;
        } finally {
            c.close();
        }
    }

    public LinkedList<VideoDownloadInfo> list(String table) {
        LinkedList<VideoDownloadInfo> list = new LinkedList<>();
        Cursor c = helper.getReadableDatabase().query(table, VIDEO_COLUMNS, null, null, null, null, "rowid ASC");
        try {
            while (c.moveToNext()) {
                list.add(videoOf(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public static ContentValues toValues(VideoDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("q_num", info.getQ_num());
        values.put("bitrate", info.getBitrate());
        values.put("deadline", info.getDeadline());
        values.put("title", info.getTitle());
        values.put("percent", info.getPercent());
        return values;
    }

    public static VideoDownloadInfo videoOf(Cursor c) {
        VideoDownloadInfo info = new VideoDownloadInfo(c.getString(0), c.getString(1), c.getLong(2),
                c.getInt(3), c.getInt(4), null, null, c.getString(5));
        info.setTitle(c.getString(6));
        info.setPercent(c.getInt(7));
        return info;
    }

    public static ExercisePDFInfo pdfOf(Cursor c) {
        return new ExercisePDFInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public static class DbHelper extends SQLiteOpenHelper {

        public DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String videoColumns = "(vid TEXT PRIMARY KEY, duration TEXT, filesize INTEGER, q_num INTEGER, "
                    + "bitrate INTEGER, deadline TEXT, title TEXT, percent INTEGER)";
            db.execSQL("CREATE TABLE " + TABLE_DOWNLOADING + " " + videoColumns);
            db.execSQL("CREATE TABLE " + TABLE_FINISHED + " " + videoColumns);
            db.execSQL("CREATE TABLE " + TABLE_PDF + " (course_id TEXT, vid TEXT, title TEXT, "
                    + "question_num TEXT, path TEXT, PRIMARY KEY (course_id, vid))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
