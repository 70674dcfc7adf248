package unnamed;

import android.content.Context;

import com.velveza.libraryasustorlogin.utilities.UtilTool;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Used by LoginTaskModel.loginNas, as the older login task (login/ConnectionTask)
 * does it inline: the login request carries the app's two-step User-Agent, which the NAS uses to name
 * the device a 2-step code or trusted login belongs to.
 */
public final class ContextInterceptor implements Interceptor {

    private final Context context;

    public ContextInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", UtilTool.getTwoStepUserAgentID(context))
                .build();
        return chain.proceed(newRequest);
    }
}
