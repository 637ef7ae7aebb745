package com.ralnevia.laotu.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnevia.laotu.app.UserApplication;
import com.ralnevia.laotu.entity.HistoryDataBean;
import com.ralnevia.laotu.entity.LearnLessonBean;

/**
 * The local SQLite store: drafts of unsubmitted drill items, keyed by item id (mainData is the
 * caller's answer JSON or text), and the last lesson opened in each course (1-based unit and
 * lesson). Every value goes in as a bound parameter.
 */
public class DBUtils {

    private static final String DB_NAME = "laotu_local.db";
    private static final int DB_VERSION = 1;
    private static final String T_HISTORY = "history_data";
    private static final String T_LEARN = "learn_lesson";

    private static DBHelper helper;

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new DBHelper(UserApplication.getInstance());
        }
        return helper.getWritableDatabase();
    }

    /**
     * The draft of the item, or null when none is stored.
     */
    public static synchronized HistoryDataBean find(String questionItemId) {
        Cursor c = db().query(T_HISTORY,
                new String[]{"id", "course_id", "question_item_id", "section_id", "start_time", "main_data"},
                "question_item_id = ?", new String[]{questionItemId}, null, null, "id DESC", "1");
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            HistoryDataBean bean = new HistoryDataBean();
            bean.setId(c.getLong(0));
            bean.setCourseId(c.getString(1));
            bean.setQuestionItemId(c.getString(2));
            bean.setSectionId(c.getString(3));
            bean.setStartTime(c.getLong(4));
            bean.setMainData(c.getString(5));
            return bean;
        } finally {
            c.close();
        }
    }

    /**
     * Stores a new draft for the item, replacing any earlier one.
     */
    public static synchronized void save(String courseId, String questionItemId, String sectionId, long startTime, String mainData) {
        SQLiteDatabase db = db();
        db.delete(T_HISTORY, "question_item_id = ?", new String[]{questionItemId});
        ContentValues values = new ContentValues();
        values.put("course_id", courseId);
        values.put("question_item_id", questionItemId);
        values.put("section_id", sectionId);
        values.put("start_time", startTime);
        values.put("main_data", mainData);
        db.insert(T_HISTORY, null, values);
    }

    /**
     * Replaces the answer data of the item's draft; the history bean is updated to match.
     */
    public static synchronized void upData(HistoryDataBean history, String questionItemId, String mainData) {
        ContentValues values = new ContentValues();
        values.put("main_data", mainData);
        int rows = db().update(T_HISTORY, values, "question_item_id = ?", new String[]{questionItemId});
        if (rows == 0 && history != null) {
            // The draft was deleted meanwhile (e.g. submitted elsewhere): store it again.
            save(history.getCourseId(), questionItemId, history.getSectionId(), history.getStartTime(), mainData);
        }
        if (history != null) {
            history.setMainData(mainData);
        }
    }

    public static synchronized void delete(String questionItemId) {
        db().delete(T_HISTORY, "question_item_id = ?", new String[]{questionItemId});
    }

    /**
     * Remembers the lesson last opened in the course (1-based indices), replacing the earlier one.
     */
    public static synchronized void learnSave(String courseId, int lessonIndex, int unitIndex) {
        ContentValues values = new ContentValues();
        values.put("course_id", courseId);
        values.put("lesson_index", lessonIndex);
        values.put("unit_index", unitIndex);
        db().insertWithOnConflict(T_LEARN, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The lesson last opened in the course, or null when none is stored.
     */
    public static synchronized LearnLessonBean learnFind(String courseId) {
        Cursor c = db().query(T_LEARN, new String[]{"course_id", "unit_index", "lesson_index"},
                "course_id = ?", new String[]{courseId}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            LearnLessonBean bean = new LearnLessonBean();
            bean.setCourseId(c.getString(0));
            bean.setUnitIndex(c.getInt(1));
            bean.setLessonIndex(c.getInt(2));
            return bean;
        } finally {
            c.close();
        }
    }

    public static synchronized void learnDelete(String courseId) {
        db().delete(T_LEARN, "course_id = ?", new String[]{courseId});
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + T_HISTORY + " ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "course_id TEXT, "
                    + "question_item_id TEXT NOT NULL, "
                    + "section_id TEXT, "
                    + "start_time INTEGER, "
                    + "main_data TEXT)");
            db.execSQL("CREATE INDEX idx_history_item ON " + T_HISTORY + " (question_item_id)");
            db.execSQL("CREATE TABLE " + T_LEARN + " ("
                    + "course_id TEXT PRIMARY KEY, "
                    + "unit_index INTEGER, "
                    + "lesson_index INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + T_HISTORY);
            db.execSQL("DROP TABLE IF EXISTS " + T_LEARN);
            onCreate(db);
        }
    }
}
