package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptReflectionFunctionsTest {

    static class Target {
        private String label;
        static int size() {
            return 3;
        }
    }

    @Test
    public void fieldByNameIsFoundThroughTheScriptFunction() {
        Field field = FieldFunctions.getFieldByName(Arrays.<Object>asList(Target.class, "label"));
        assertEquals("label", field.getName());
        assertNull(FieldFunctions.getFieldByName(Arrays.<Object>asList(Target.class, "missing")));
    }

    @Test
    public void openSignatureFindsTheClassesOwnMethodFirst() {
        MethodSignature signature = new MethodSignature();
        Method method = MethodBridge.getMethod(Arrays.<Object>asList(Target.class, signature));
        assertEquals("size", method.getName());
    }

    @Test
    public void jsonQueryFollowsThePath() throws Exception {
        JSONObject json = new JSONObject("{\"ad\":{\"ids\":[\"a\",\"b\"]}}");
        List<String> found = TextBridge.queryList(Arrays.<Object>asList(json, Arrays.<Object>asList("ad", "ids", 1), 5));
        assertEquals(Arrays.asList("b"), found);
    }
}
