/*
 * Pairs a form question id with the answer given, under the JSON keys form_question_id and
 * question_answer. It is the only class in this package built directly from values through a
 * public constructor.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class TempleFieldModel {
    @SerializedName("form_question_id")
    private String formQuestionId;
    @SerializedName("question_answer")
    private String questionAnswer;

    /**
     * Stores both values as given, with no null or empty check. An empty answer is kept as an
     * empty string.
     */
    public TempleFieldModel(String formQuestionId, String questionAnswer){
        this.formQuestionId = formQuestionId;
        this.questionAnswer = questionAnswer;
    }

    public String getForm_question_id() {
        return formQuestionId;
    }

    public String getQuestion_answer() {
        return questionAnswer;
    }

    public void setForm_question_id(String form_question_id) {
        this.formQuestionId = form_question_id;
    }

    public void setQuestion_answer(String question_answer) {
        this.questionAnswer = question_answer;
    }
}
