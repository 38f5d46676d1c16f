/*
 * Tip-detail item that carries only a name string, view type 10006.
 */
package com.valderix.core.object.tipDetail;

public class TipDetailHeader extends BaseTipDetailModel {

    public String name;

    public TipDetailHeader(String name) {
        this.name = name;
    }

    @Override
    public int getType() {
        return 10006;
    }
}
