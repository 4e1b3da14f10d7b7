/*
 * Feeds hand-built answers through ApprovalFunction and LoginFunction and checks which pass
 * through unchanged and which become an ApiException. answer builds them from JSON with Gson, so a
 * missing code stays absent as it would in a reply. passes requires the very same object back.
 * throwsCode requires the code, the msg text and both flags to match.
 */
package com.prinotro.oa.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.prinotro.http.ApiException;
import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.base.DataResponse;
import com.prinotro.oa.model.main.LoginInfo;

import io.reactivex.functions.Function;

import java.util.Collections;

import org.junit.Test;

/** The answer codes as the presenters see them, after the models' map through these functions. */
public class ResponseFunctionsTest extends OaTestBase {

    private static void passes(Function<Object, Object> function, Object answer) throws Exception {
        assertSame(answer, function.apply(answer));
    }

    private static void throwsCode(Function<Object, Object> function, Object answer, int code) throws Exception {
        try {
            function.apply(answer);
            // Reached only when no exception was thrown, so the failure names the code that got
            // through. fail's AssertionError is not an ApiException, so it escapes the catch
            // below.
            fail("code " + code + " passed");
        } catch (ApiException e) {
            assertEquals(code, e.getCode());
            assertEquals("msg " + code, e.getMessage());
            // Only code 2 marks an invalid cookie and only 201 an invalid password; every other
            // code must leave both false.
            assertEquals(code == 2, e.isInvalidCookie());
            assertEquals(code == 201, e.isInvalidPassword());
        }
    }

    private static <T> T answer(String code, Class<T> type) {
        // E.g. code 500 gives {"code":500,"msg":"msg 500"}, while null leaves out the code field
        // and gives the msg "msg null".
        return new Gson().fromJson("{" + (code == null ? "" : "\"code\":" + code + ",") + "\"msg\":\"msg " + code + "\"}", type);
    }

    /** ApprovalFunction: 0, no code and a list pass; 1, 2, 201 and 500 fail with their code and msg. */
    @Test
    public void approvalFunctionCodes() throws Exception {
        Function<Object, Object> function = new ApprovalFunction<>();
        passes(function, answer("0", DataResponse.class));
        passes(function, answer(null, DataResponse.class));
        // A plain list is not a response object, and the function must return it as it is.
        passes(function, Collections.emptyList());
        for (int code : new int[] {1, 2, 201, 500}) {
            throwsCode(function, answer(String.valueOf(code), DataResponse.class), code);
        }
    }

    /** LoginFunction: 0 and 2 (first login) and no code pass; any other code fails with its code and msg. */
    @Test
    public void loginFunctionCodes() throws Exception {
        Function<Object, Object> function = new LoginFunction<>();
        passes(function, answer("0", LoginInfo.class));
        // Code 2 fails in ApprovalFunction as an invalid cookie, but it must pass here.
        passes(function, answer("2", LoginInfo.class));
        passes(function, answer(null, LoginInfo.class));
        throwsCode(function, answer("1", LoginInfo.class), 1);
    }
}
