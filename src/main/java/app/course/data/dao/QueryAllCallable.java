/*
 * Runs a prepared query against the DAO's database and turns every cursor row into a
 * QuestionnaireRecord. Column positions are looked up by name once, then each row is read by
 * position, booleans are decoded from integers and the answer_list JSON is parsed with Gson. The
 * cursor is closed and statement.v() is called in a finally block, so both happen even if reading
 * a row throws.
 */
package app.course.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.google.gson.Gson;

import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;

import x0.u.a;
import x0.v.k;
import x0.v.q.b;

public class QueryAllCallable implements Callable<List<? extends QuestionnaireRecord>> {
    public final k statement;
    public final QuestionnaireDaoImpl dao;

    public QueryAllCallable(QuestionnaireDaoImpl dao, k statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<? extends QuestionnaireRecord> call() {
        List<QuestionnaireRecord> _result;
        Cursor _cursor = b.b(this.dao.__db, this.statement, false, null);
        try {
            // Positions are found by column name before the loop, so the selected columns may come
            // in any order and the loop reads only by position.
            int _cursorIndexOfId = a.v(_cursor, "id");
            int _cursorIndexOfQuestionId = a.v(_cursor, "question_id");
            int _cursorIndexOfQuestionText = a.v(_cursor, "question_text");
            int _cursorIndexOfChecked = a.v(_cursor, "checked");
            int _cursorIndexOfCheckedIndex = a.v(_cursor, "checked_index");
            int _cursorIndexOfCheckedOptionLabel = a.v(_cursor, "checked_option_label");
            int _cursorIndexOfLieFlag = a.v(_cursor, "lie_flag");
            int _cursorIndexOfDefaultAnswer = a.v(_cursor, "default_answer");
            int _cursorIndexOfAnswerList = a.v(_cursor, "answer_list");
            int _cursorIndexOfSerialNo = a.v(_cursor, "serial_no");
            // getCount() only sets the starting capacity; the list grows by one per row read and
            // stays empty for an empty cursor.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                long _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
                String _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
                // Any non-zero integer reads as true, matching the 1 or 0 the adapters write; a
                // stored 2 would also give true.
                boolean _tmpChecked = _cursor.getInt(_cursorIndexOfChecked) != 0;
                int _tmpCheckedIndex = _cursor.getInt(_cursorIndexOfCheckedIndex);
                String _tmpCheckedOptionLabel = _cursor.getString(_cursorIndexOfCheckedOptionLabel);
                boolean _tmpLieFlag = _cursor.getInt(_cursorIndexOfLieFlag) != 0;
                String _tmpDefaultAnswer = _cursor.getString(_cursorIndexOfDefaultAnswer);
                // the answer list column holds a JSON string
                String _tmpAnswerJson = _cursor.getString(_cursorIndexOfAnswerList);
                // Gson uses the type from QuestionnaireAnswerTypeToken; stored text "null" gives a
                // null list, and malformed JSON throws out of call() after the finally block has
                // closed the cursor.
                List<QuestionnaireRecord.AnswerModel> _tmpAnswerList = new Gson().fromJson(_tmpAnswerJson, new QuestionnaireAnswerTypeToken().getType());
                String _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
                _result.add(new QuestionnaireRecord(_tmpId, _tmpQuestionId, _tmpQuestionText, _tmpChecked, _tmpCheckedIndex, _tmpCheckedOptionLabel, _tmpLieFlag, _tmpDefaultAnswer, _tmpAnswerList, _tmpSerialNo));
            }
            return _result;
        } finally {
            _cursor.close();
            this.statement.v();
        }
    }
}
