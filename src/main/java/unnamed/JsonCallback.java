package unnamed;

import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zendedex.family.model.base.JsonResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

@NBSInstrumented
public abstract class JsonCallback<T> extends ResultCallback {

    @Override
    public void onResult(Object data, String responseString, Map<String, String> responseHeaders, int state) {
        // Only logs whether this runs on the main looper. Parsing below does not depend on it.
        Looper myLooper = Looper.myLooper();
        Looper mainLooper =Looper.getMainLooper();
        if(myLooper==null){
            Log.i("Looper","NULL");
        } else{
            if(myLooper.equals(mainLooper)){
                Log.i("Looper", "Equal" );
            } else{
                Log.i("Looper",  "NotEqual");
            }
        }
        Gson gson = new Gson();
        // T is read from the subclass's declaration (new JsonCallback<UserInfo>() {...}), so the
        // data arrives as that model. onData still receives it as Object.
        Type superType = getClass().getGenericSuperclass();
        Type dataType = superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
        Type type = TypeToken.getParameterized(JsonResult.class, dataType).getType();
        JsonResult<T> jsonResult = (JsonResult<T>) NBSGsonInstrumentation.fromJson(gson, responseString, type);

        // Code 0 means success. Any other code, or an empty response, passes null data but still
        // the raw response, so a subclass can read the error from it.
        if (jsonResult != null && jsonResult.getCode() == 0) {
            onData(jsonResult.getData(), responseString, responseHeaders, state);
        } else {
            onData(null, responseString, responseHeaders, state);
        }
    }

    abstract public void onData(Object data, String responseString, Map<String, String> responseHeaders, int state);
}
