/*
 * Checks ParsingManager.doParsing with ChangeLanguageResponse: a well-formed body yields an object
 * whose status code can be read, and a truncated body yields null instead of throwing.
 */
package com.valderix.im4a.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valderix.core.apiResponse.ChangeLanguageResponse;
import org.junit.Test;

public class ParsingManagerTest {

    @Test
    public void parsesAResponseThroughItsGeneratedMapper() {
        ChangeLanguageResponse r = ParsingManager.doParsing(ChangeLanguageResponse.class,
                "{\"status\":{\"code\":200,\"message\":\"ok\"},\"data\":{}}");
        assertEquals(200, r.status.code);
    }

    @Test
    public void returnsNullForMalformedJson() {
        assertNull(ParsingManager.doParsing(ChangeLanguageResponse.class, "{\"status\":"));
    }
}
