// Stand-in for a renamed HTTP-client internal: a content type with its parameters.
package urls;

import java.util.LinkedHashMap;
import java.util.Map;

public class ContentTypeHeader {
    public final String type;
    public final String subtype;
    public final Map<String, String> parameters;

    public ContentTypeHeader(String type, String subtype, Map<String, String> parameters) {
        this.type = type;
        this.subtype = subtype;
        this.parameters = parameters;
    }

    public String getType() {
        return type;
    }

    public String parameter(String name) {
        return parameters.get(name);
    }

    public ContentTypeHeader withParameter(Map.Entry<String, String> parameter) {
        Map<String, String> copy = new LinkedHashMap<>(parameters);
        copy.put(parameter.getKey(), parameter.getValue());
        return new ContentTypeHeader(type, subtype, copy);
    }
}
