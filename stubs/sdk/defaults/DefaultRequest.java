// Stand-in for the news SDK's default ad request (defaults.DefaultRequest).
package defaults;

import api.ApiRequest;

public class DefaultRequest extends ApiRequest {
    public DefaultRequest() {
        super("default");
    }
}
