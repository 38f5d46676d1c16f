/*
 * Question detail item that wraps a single SponsoredContent passed to its constructor, under a
 * fixed type code.
 */
package com.valderix.core.object.questionDetail;

import com.valderix.core.object.SponsoredContent;

public class QuestionDetailSwanStrip extends BaseQuestionDetailModel {

    public SponsoredContent sponsoredContent;

    @Override
    public int getType() {
        return 10011;
    }

   public QuestionDetailSwanStrip(SponsoredContent sponsoredContent){
       this.sponsoredContent=sponsoredContent;
   }
}
