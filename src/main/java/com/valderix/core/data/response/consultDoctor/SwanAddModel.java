/*
 * Wraps one sponsored content item, null until assigned, as a consult-doctor entry of kind 356.
 */
package com.valderix.core.data.response.consultDoctor;

import com.valderix.core.object.SponsoredContent;

public class SwanAddModel extends BaseConsultDoctorModel {

    public SponsoredContent sponseredContent;

    public SwanAddModel() {
    }

    @Override
    public int getType() {
        return 356;
    }
}
