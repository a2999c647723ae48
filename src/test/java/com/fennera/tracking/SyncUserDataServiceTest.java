/*
 * Checks that rules kept on the server reach the phone at start-up. A rule is posted through the
 * server API, and launching MainActivity must queue a JobScheduler job for SyncUserDataService.
 * Running that job's work must then store exactly one RealmRule where there were none.
 */
package com.fennera.tracking;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.fennera.data.entities.network.User;
import com.fennera.data.entities.realm.RealmRule;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.services.SyncUserDataService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SyncUserDataServiceTest extends TrackingTestBase {

    @Test
    public void atStartTheRulesKeptOnTheServerComeToThePhone() throws Exception {
        User user = signUp(true);
        deviceReady();
        // a rule made on the web portal
        long business = user.getPurposes().get(0).getId();
        // The rule is posted for the first purpose of the new account, with fixed start and stop
        // coordinates and addresses.
        serverCall("POST", "auto_classify_rules", user.getAuthToken(), "{\"auto_classify_rule\":{\"lat_start\":40.0,"
                + "\"lon_start\":-75.0,\"lat_stop\":40.1,\"lon_stop\":-75.1,\"purpose_id\":" + business
                + ",\"departure_address\":\"Home\",\"destination_address\":\"Office\"}}");

        // JobIntentService caches its enqueuer (with an earlier test's JobScheduler) in a static map
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // The field is private, so access is opened before its map is cleared; a cleared map lets
        // the next enqueue build a new enqueuer on this test's JobScheduler, where the loop below
        // finds the job.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = null;
        // If several pending jobs target the service, the last one seen is kept.
        for (JobInfo pending : jobs.getAllPendingJobs()) {
            if (SyncUserDataService.class.getName().equals(pending.getService().getClassName())) job = pending;
        }
        assertNotNull("MainActivity queues the sync", job);
        assertEquals(0, stored(RealmRule.class));

        // the job runs: JobScheduler hands the queued work to the service
        SyncUserDataService service = Robolectric.buildService(SyncUserDataService.class).create().get();
        // onHandleWork is protected, so it is found by reflection and called on the created
        // service with a plain intent, doing the work as the job would.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent(RuntimeEnvironment.getApplication(), SyncUserDataService.class));
        waitUntil("the rule stored", () -> stored(RealmRule.class) == 1);
    }
}
