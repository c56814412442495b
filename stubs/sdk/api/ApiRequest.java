// Stand-in for the news SDK's ad-server request (api.ApiRequest): its name and parameters.
package api;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiRequest {
    public final String name;
    public final Map<String, Object> params = new LinkedHashMap<>();

    public ApiRequest(String name) {
        this.name = name;
    }
}
