/*
 * Reads a "referrer" query string from an incoming broadcast, saves its "rn" and "rc" values
 * through ReferrerStore, and rebroadcasts them within the app as an "onRequestInfo" intent.
 */
package receivers;

import util.TextUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import storage.ReferrerStore;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestInfoReceiver extends BroadcastReceiver {

    /**
     * Lookups lower-case these keys to match parseQuery, while extras use them as written.
     */
    final String nameKey = "rn";
    final String codeKey = "rc";

    // Splits "key=value&key=value" into a map with lower-cased keys
    private Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if(TextUtil.isEmpty(query)) return map;
        String[] args = query.split("&");
        for(String arg : args) {
            int index = arg.indexOf("=");
            // The index > 0 check skips pairs with no "=" or an empty key, and a repeated key
            // keeps its last value, so "RN=a&x&rn=b" gives {rn=b}.
            if(index > 0) map.put(arg.substring(0, index).toLowerCase(), arg.substring(index + 1));
        }
        return map;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        try {
            String query = intent.getStringExtra("referrer");
            if(TextUtil.isEmpty(query)) return;
            Intent requestInfo = new Intent();
            requestInfo.setAction("onRequestInfo");
            // Setting the package limits delivery to receivers in this app.
            requestInfo.setPackage(ctx.getPackageName());
            Map<String, String> map = parseQuery(query);
            ReferrerStore store = new ReferrerStore(ctx);
            if(map.containsKey(nameKey.toLowerCase())){
                String name = map.get(nameKey.toLowerCase());
                store.setName(name);
                requestInfo.putExtra(nameKey, name);
            }
            if(map.containsKey(codeKey.toLowerCase())){
                String code = map.get(codeKey.toLowerCase());
                store.setCode(code);
                requestInfo.putExtra(codeKey, code);
            }
            // Sent even when neither key is present, then with no extras.
            ctx.sendBroadcast(requestInfo);
        } catch(Exception e){
            // Any exception is printed and swallowed, so nothing is rebroadcast after a failure.
            e.printStackTrace();
        }
    }

}
