package unnamed;

public interface BoundaryConstants {
    ads_mobile_sdk.br0 result = ads_mobile_sdk.br0.a;
}
