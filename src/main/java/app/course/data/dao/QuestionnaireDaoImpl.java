/*
 * Holds the SQL and parameter binding for the questionnaire_record table, built once from a single
 * database handle. The insert and update adapters bind the same ten record fields in the same
 * order, store booleans as 1 or 0 and store the answer list as Gson JSON, which QueryAllCallable
 * parses back. The fields are public so the Callable classes in this package can run inserts,
 * updates and the delete-all statement through them.
 */
package app.course.data.dao;

import com.google.gson.Gson;

import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;

import x0.v.d;
import x0.v.e_2;
import x0.v.i;
import x0.v.m;
import x0.x.a.f.f;

public final class QuestionnaireDaoImpl implements QuestionnaireDao {
    public final i __db;

    public final e_2<QuestionnaireRecord> __insertionAdapterOfQuestionnaireRecord;

    public final d<QuestionnaireRecord> __updateAdapterOfQuestionnaireRecord;

    public final m __preparedStmtOfDeleteAll;

    public final AnswerConverter answerConverter = new AnswerConverter();

    public QuestionnaireDaoImpl(i __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuestionnaireRecord = new e_2<QuestionnaireRecord>(__db) {
            @Override
            public String b() {
                // Placeholders 1 to 10 follow the column list; nullif(?, 0) turns an id of 0 into
                // NULL, while id 7 is inserted as 7. OR REPLACE makes a conflicting row take the
                // old row's place instead of failing.
                return "INSERT OR REPLACE INTO `questionnaire_record` (`id`,`question_id`,`question_text`,`checked`,`checked_index`,`checked_option_label`,`lie_flag`,`default_answer`,`answer_list`,`serial_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f stmt, QuestionnaireRecord value) {
                // Bind positions start at 1 and must match the column order in b(); nullable text
                // fields bind NULL explicitly, while numeric fields are always bound as numbers.
                stmt.a.bindLong(1, value.getId());
                stmt.a.bindLong(2, value.getQuestionId());
                if (value.getQuestionText() == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.getQuestionText());
                }
                final int __tmp;
                // True is bound as 1 and false as 0, which QueryAllCallable reads back with != 0.
                __tmp = value.getChecked() ? 1 : 0;
                stmt.a.bindLong(4, __tmp);
                stmt.a.bindLong(5, value.getCheckedIndex());
                if (value.getCheckedOptionLabel() == null) {
                    stmt.a.bindNull(6);
                } else {
                    stmt.a.bindString(6, value.getCheckedOptionLabel());
                }
                final int __tmp_1;
                __tmp_1 = value.getLieFlag() ? 1 : 0;
                stmt.a.bindLong(7, __tmp_1);
                if (value.getDefaultAnswer() == null) {
                    stmt.a.bindNull(8);
                } else {
                    stmt.a.bindString(8, value.getDefaultAnswer());
                }
                // the answer list is stored as a JSON string
                final String _tmp;
                // toJson returns a string even for a null list, so position 9 needs no bindNull
                // branch; an empty list becomes [].
                _tmp = new Gson().toJson(value.getAnswerList());
                stmt.a.bindString(9, _tmp);
                if (value.getSerialNo() == null) {
                    stmt.a.bindNull(10);
                } else {
                    stmt.a.bindString(10, value.getSerialNo());
                }
            }
        };
        this.__updateAdapterOfQuestionnaireRecord = new d<QuestionnaireRecord>(__db) {
            @Override
            public String b() {
                // OR ABORT stops the statement on a constraint conflict; the eleventh placeholder
                // feeds the WHERE clause, so the record's own id selects the row and is written
                // back unchanged.
                return "UPDATE OR ABORT `questionnaire_record` SET `id` = ?,`question_id` = ?,`question_text` = ?,`checked` = ?,`checked_index` = ?,`checked_option_label` = ?,`lie_flag` = ?,`default_answer` = ?,`answer_list` = ?,`serial_no` = ? WHERE `id` = ?";
            }

            @Override
            public void d(f stmt, QuestionnaireRecord value) {
                stmt.a.bindLong(1, value.getId());
                stmt.a.bindLong(2, value.getQuestionId());
                if (value.getQuestionText() == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.getQuestionText());
                }
                final int __tmp;
                __tmp = value.getChecked() ? 1 : 0;
                stmt.a.bindLong(4, __tmp);
                stmt.a.bindLong(5, value.getCheckedIndex());
                if (value.getCheckedOptionLabel() == null) {
                    stmt.a.bindNull(6);
                } else {
                    stmt.a.bindString(6, value.getCheckedOptionLabel());
                }
                final int __tmp_1;
                __tmp_1 = value.getLieFlag() ? 1 : 0;
                stmt.a.bindLong(7, __tmp_1);
                if (value.getDefaultAnswer() == null) {
                    stmt.a.bindNull(8);
                } else {
                    stmt.a.bindString(8, value.getDefaultAnswer());
                }
                // the answer list is stored as a JSON string
                final String _tmp;
                _tmp = new Gson().toJson(value.getAnswerList());
                stmt.a.bindString(9, _tmp);
                if (value.getSerialNo() == null) {
                    stmt.a.bindNull(10);
                } else {
                    stmt.a.bindString(10, value.getSerialNo());
                }
                // Binds the WHERE placeholder; a record with id 12 updates only the row whose id
                // is 12.
                stmt.a.bindLong(11, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new m(__db) {
            @Override
            public String b() {
                // Has no WHERE clause, so it removes every row of the table.
                return "DELETE FROM questionnaire_record";
            }
        };
    }
}
