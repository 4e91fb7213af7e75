/*
 * Holds one creative of an ad: its body text and an AdzerkData payload. AdzerkAd reads custom data
 * from the first such entry. The listed JSON properties are skipped when reading.
 */
package se.velrivik.livescore.ads;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

@JsonIgnoreProperties({"type", "customTemplate", "height", "width"})
@JsonTypeName("content")
public class AdzerkContent implements Serializable {

    private String body;

    // Source of the custom data map; AdzerkAd expects it to be non-null.
    private AdzerkData data;

    public String getBody() {
        return body;
    }

    public AdzerkData getData() {
        return data;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setData(AdzerkData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Content{" +
                "body='" + body + '\'' +
                ", data=" + data +
                '}';
    }
}
