package com.fennera.utilities;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)

public class AutoCompleteUtilsTest {

    @Test
    public void reportCcEmailsAreRememberedOnceEach() {
        Context context = RuntimeEnvironment.getApplication();
        AutoCompleteUtils.addEmailsToHistorySet(context, Arrays.asList("a@x.com", "b@x.com"));
        AutoCompleteUtils.addEmailToHistorySet(context, "a@x.com");
        assertEquals(new HashSet<>(Arrays.asList("a@x.com", "b@x.com")), AutoCompleteUtils.getEmailHistorySet(context));
    }
}
