package com.valderix.core.object.questionDetail;

import com.valderix.core.object.SponsoredContent;

public class QuestionDetailSwanStrip extends BaseQuestionDetailModel {

    public SponsoredContent healthFeed;

    @Override
    public int getType() {
        return 10011;
    }

   /**
    * The field named healthFeed holds a SponsoredContent, not a HealthFeed.
    */
   public QuestionDetailSwanStrip(SponsoredContent healthFeed){
       this.healthFeed=healthFeed;
   }
}
