/*
 * Receives JSON messages that WebView page scripts post, decodes each into a JsMessage, and
 * forwards a typed message to the JsMessageHandler according to its type field. It recognises
 * theme changes, targeting updates and drops, and ad impression or click events; any other type is
 * printed as unhandled. Exceptions from decoding or handling are caught and printed rather than
 * propagated.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.Map;

import kotlin.Unit;

public final class JsMessageBridge {
    public final AdWebView logSink;
    public final JsMessageHandler messageHandler;

    public JsMessageBridge(AdWebView adWebView, JsMessageHandler handler) {
        this.logSink = adWebView;
        this.messageHandler = handler;
    }

    @JavascriptInterface
    public final Unit postMessage(String str) {
        JsMessageHandler handler = this.messageHandler;
        try {
            String describeObject = AppUtils6.describeObject(handler);
            // The debug line, prefixed with a description of the handler, is printed only while
            // SdkConfig.debugLogging is set.
            if (SdkConfig.debugLogging) {
                String line = "" + describeObject + ": " + String.valueOf("Received message: " + str);
                System.out.println((Object) line);
            }
            AbstractJsonCodec codec = AbstractJsonCodec.DEFAULT;
            // Malformed JSON or an unexpected shape throws here, and the catch below turns it into
            // a printed line.
            JsMessage message = (JsMessage) codec.decodeFromString((SerializerSpec) JsMessage.Companion.serializer(), str);
            String type = message.getType();
            Map data = message.getData();
            // A null type makes the string switch throw a NullPointerException, which also ends in
            // the catch.
            switch (type) {
                case "change_theme": {
                    String ident = EventFieldExtractor.getIdent(data);
                    if (ident != null) {
                        handler.handle(new ThemeChangeMessage(ident));
                        return Unit.INSTANCE;
                    }
                    // A theme message with no ident returns null instead of Unit, and is not
                    // printed as unhandled.
                    return null;
                }
                case "update_advert_targeting":
                    // The targeting values are re-encoded from the data map before they are
                    // forwarded.
                    handler.handle(new UpdateTargetingMessage(EventFieldExtractor.encodeValues(data)));
                    return Unit.INSTANCE;
                case "drop_all_advert_targeting":
                    handler.handle(DropTargetingMessage.INSTANCE);
                    return Unit.INSTANCE;
                case "track_event": {
                    // A track event needs both a placement and an event name; if either is missing
                    // it is dropped silently.
                    String placement = EventFieldExtractor.getPlacement(data);
                    if (placement != null) {
                        String event = EventFieldExtractor.getEvent(data);
                        String operator;
                        if (event != null) {
                            if (event.equals("WebViewAdvertImpression")) {
                                // Impressions read the plural operators field, while clicks read
                                // the singular operator field.
                                operator = EventFieldExtractor.getOperators(data);
                                if (operator != null) {
                                    handler.handle(new ImpressionMessage(placement, operator));
                                }
                            } else if (event.equals("WebViewAdvertClick")) {
                                operator = EventFieldExtractor.getOperator(data);
                                if (operator != null) {
                                    handler.handle(new ClickMessage(placement, operator));
                                }
                            }
                        }
                    }
                    // Reached for every track_event, handled or not; unrecognised event names are
                    // not logged.
                    return Unit.INSTANCE;
                }
                default:
                    break;
            }
            // Unknown types fall out of the switch to here and print both the type and the data
            // map.
            String unhandled = "MessageJsInterface: Unhandled javascript message: " + type + "\n" + data;
            System.out.println((Object) unhandled);
            return Unit.INSTANCE;
        } catch (Exception e) {
            // The printed line carries the raw payload together with the exception.
            String failure = "MessageJsInterface: Unhandled javascript message: " + str + ", " + e;
            System.out.println((Object) failure);
            return Unit.INSTANCE;
        }
    }
}
