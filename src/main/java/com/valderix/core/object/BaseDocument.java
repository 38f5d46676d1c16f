package com.valderix.core.object;

import java.io.Serializable;

/**
 * A document in the user's list: one stored on Valderix (NewPhxDocument) or one a clinic shared
 * (NewGGDocument). The type tells which and how it is shared ("phx-owned", "phx-shared", "sg").
 */
public abstract class BaseDocument implements Serializable {

    public abstract String getType();
}
