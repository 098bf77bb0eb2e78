/*
 * Parses replies with Gson into BaseBean and checks isSuccess: status "0" given as text or the
 * number 0 counts as success, while "1", "00" or no status at all fail, and a refused reply keeps
 * its msg.
 */
package com.garsator.ischool.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/** Success is status "0", whether the server writes it as text or as a number. */
public class BaseBeanTest {
    private static BaseBean<?> parse(String json) {
        return new Gson().fromJson(json, BaseBean.class);
    }

    @Test
    public void statusZeroIsSuccess() {
        assertTrue(parse("{\"status\":\"0\",\"data\":{}}").isSuccess());
        assertTrue(parse("{\"status\":0}").isSuccess());
    }

    @Test
    public void otherStatusOrNoneFails() {
        BaseBean<?> refused = parse("{\"status\":\"1\",\"msg\":\"密码错误\"}");
        assertFalse(refused.isSuccess());
        assertEquals("密码错误", refused.getMsg());
        // "00" fails even though its value is zero, so success is not decided by reading the
        // status as a number.
        assertFalse(parse("{\"status\":\"00\"}").isSuccess());
        assertFalse(parse("{}").isSuccess());
    }
}
