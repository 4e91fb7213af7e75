/*
 * Takes a CarouselResponse.Builder, builds it, builds the carousel it returns and pushes that into
 * the host's carouselState; other argument types throw ClassCastException.
 */
package unnamed;

import io.intercom.android.sdk.models.carousel.CarouselResponse;

public final class CarouselUpdateListener extends IconSets {
   public final CarouselLoader host;

   public CarouselUpdateListener(CarouselLoader host) {
      this.host = host;
   }

   @Override
   public final void accept(Object value) {
      CarouselResponse.Builder builder = (CarouselResponse.Builder) value;
      host.carouselState.update(builder.build().carousel().build());
   }
}
