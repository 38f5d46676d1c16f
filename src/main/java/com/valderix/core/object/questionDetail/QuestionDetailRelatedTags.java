/*
 * Question detail item that holds a list of HCorpus entries passed in at construction.
 */
package com.valderix.core.object.questionDetail;

import com.valderix.core.object.search.HCorpus;

import java.util.List;

public class QuestionDetailRelatedTags extends BaseQuestionDetailModel {
    public List<HCorpus> hCorpusList;

    @Override
    public int getType() {
        return 1005;
    }

    /**
     * The given list reference is stored as is, so a null argument leaves the field null.
     */
    public QuestionDetailRelatedTags(List<HCorpus> hCorpusList) {
        this.hCorpusList = hCorpusList;
    }
}
