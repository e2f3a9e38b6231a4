// Stands in for the Branch SDK: a session's referring parameters are the query parameters of the
// link the activity was opened with (none gives empty parameters), sent to the callback on the
// main thread.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Branch {
    private static final Branch instance = new Branch();

    public static Branch getAutoInstance(Context context) {
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            Uri link = data != null ? data : activity.getIntent().getData();
            Map<String, String> params = new HashMap<>();
            if (link != null && link.isHierarchical()) {
                for (String name : link.getQueryParameterNames()) params.put(name, link.getQueryParameter(name));
            }
            // The error is always null in this stub, whereas the Branch SDK passes a BranchError
            // when starting the session fails.
            new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(new JSONObject(params), null));
        }
    }
}
