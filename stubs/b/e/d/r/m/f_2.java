// Stand-in for Firebase Remote Config's ConfigContainer, shortened (not served): config values as
// JSON and the time they were fetched (b_4).
package b.e.d.r.m;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

public class f_2 {
    /** The values. */
    public final JSONObject a;
    /** Fetch time. */
    public final Date b_4;

    public f_2(JSONObject configs, Date fetchTime) {
        this.a = configs;
        this.b_4 = fetchTime;
    }

    public static b_2 a() {
        return new b_2();
    }

    /** Builder */
    public static class b_2 {
        private JSONObject configs = new JSONObject();

        public b_2 a(Map<String, String> values) {
            configs = new JSONObject(values);
            return this;
        }

        public f_2 a() throws JSONException {
            return new f_2(new JSONObject(configs.toString()), new Date());
        }
    }
}
