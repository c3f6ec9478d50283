/*
 * Shows each question of the resume as its own EditText page, keeping its own copy of the question
 * texts. submitQuestions replaces that copy and redraws every page. Each holder watches its field
 * from the moment it is created. During bind, a flag marks setText as a text change from code, so
 * only the user's edits update the copy and reach onQuestionChanged as (position, text).
 */
package com.caldetix.jasoseol.features.resume.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.db.entity.QnA

/**
 * One page per question of the resume, the question editable in place. Edits go to
 * onQuestionChanged with the page's position; a page that is recycled stops reporting.
 */
class QuestionListAdapter(
    private val onQuestionChanged: (Pair<Int, String>) -> Unit,
) : RecyclerView.Adapter<QuestionListAdapter.QuestionViewHolder>() {

    private val questions = arrayListOf<String>()

    fun submitQuestions(qnas: List<QnA>) {
        questions.clear()
        // Only the question text of each QnA is kept.
        questions.addAll(qnas.map { it.question })
        // Every page is rebound, with no diff between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_resume_question, parent, false) as EditText
        )

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.bind(questions[position])
    }

    inner class QuestionViewHolder(private val questionInput: EditText) :
        RecyclerView.ViewHolder(questionInput), TextWatcher {
        /**
         * True only while bind puts text in, so afterTextChanged can tell that change from typing.
         */
        private var binding = false

        init {
            // Added once for each holder, so rebinding a recycled page never stacks up watchers.
            questionInput.addTextChangedListener(this)
        }

        fun bind(question: String) {
            binding = true
            questionInput.setText(question)
            binding = false
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val position = bindingAdapterPosition
            // Skips the text that bind puts in, and changes on a holder that has no position in
            // the adapter anymore.
            if (binding || position == RecyclerView.NO_POSITION) return
            // Keeps the local copy current, so a page that scrolls away and is bound again shows
            // the edited text.
            questions[position] = s.toString()
            onQuestionChanged(position to s.toString())
        }
    }
}
