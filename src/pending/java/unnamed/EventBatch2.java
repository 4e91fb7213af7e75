/*
 * Holds a protobuf-lite style message with optional scalar and string fields and a repeated list
 * of nested EventBatch2 messages. Each optional field has a presence bit in bitField0_: 1 for
 * event type, 2 for event name, 4 for timestamp, 8 for weight and 16 for value. Setters set the
 * bit, clear methods unset it and restore the default, and has methods test it. The list starts as
 * a shared empty list and is swapped for a mutable copy before the first add. dynamicMethod
 * answers the base class's requests for the default instance, a builder, schema info and a parser
 * that is created on first use.
 */
package unnamed;

import java.util.ArrayList;

public final class EventBatch2 extends LiteMessage {
   /**
    * Created on the first parser request in dynamicMethod. It is volatile so that other threads
    * see the parser once it is built.
    */
   private static volatile MessageParser PARSER;
   private static final EventBatch2 DEFAULT_INSTANCE = new EventBatch2();
   private int bitField0_;
   private long eventTimestamp_;
   private float weight_;
   private double value_;
   private String eventType_ = "";
   private String eventName_ = "";
   private ProtoList events_ = ArrayProtoList.EMPTY;

   static {
      // Runs when the class loads, so the default instance is registered before any builder or
      // parser is requested.
      LiteMessage.registerDefaultInstance(EventBatch2.class, DEFAULT_INSTANCE);
   }

   /**
    * Despite its name, this reads nothing and returns a new builder made from the default
    * instance.
    */
   public static EventBatchBuilder fromSharedPreferences() {
      return (EventBatchBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public final double getValue() {
      return this.value_;
   }

   public final ProtoList getEventsList() {
      return this.events_;
   }

   public final int getEventsCount() {
      return this.events_.size();
   }

   public final void setEventType(String eventType) {
      if(eventType != null) {
         this.bitField0_ |= 1;
         this.eventType_ = eventType;
      } else {
         // throw null raises a NullPointerException, so a null type is rejected and the presence
         // bit is not set.
         throw null;
      }
   }

   public final void setEventName(String eventName) {
      if(eventName != null) {
         this.bitField0_ |= 2;
         this.eventName_ = eventName;
      } else {
         throw null;
      }
   }

   public final void clearEventName() {
      // -3 is the bitwise complement of 2, so only the event-name bit is cleared.
      this.bitField0_ &= -3;
      this.eventName_ = DEFAULT_INSTANCE.eventName_;
   }

   public final void setEventTimestamp(long eventTimestamp) {
      this.bitField0_ |= 4;
      this.eventTimestamp_ = eventTimestamp;
   }

   public final void clearEventTimestamp() {
      // -5 is the complement of 4, so only the timestamp bit is cleared.
      this.bitField0_ &= -5;
      this.eventTimestamp_ = 0L;
   }

   public final void setValue(double value) {
      this.bitField0_ |= 16;
      this.value_ = value;
   }

   public final void clearValue() {
      // -17 is the complement of 16, so only the value bit is cleared.
      this.bitField0_ &= -17;
      this.value_ = 0.0D;
   }

   public final void addEvents(EventBatch2 event) {
      ProtoList events = this.events_;
      // If the current list is not mutable, it is copied before the write, so the shared empty
      // list is never written to.
      if(!((MutableProtoList)events).mutable) {
         events = HashCombiner.makeMutableCopy(events);
         this.events_ = events;
      }

      events.add(event);
   }

   public final void addAllEvents(ArrayList list) {
      ProtoList events = this.events_;
      if(!((MutableProtoList)events).mutable) {
         events = HashCombiner.makeMutableCopy(events);
         this.events_ = events;
      }

      // The source list comes first and the target list second.
      ListUtil.addAll(list, events);
   }

   public final void clearEvents() {
      // This points the field back at the shared empty list instead of emptying the current list
      // in place.
      this.events_ = ArrayProtoList.EMPTY;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The code is shifted down by one. Request 1 returns byte 1, 3 returns schema info, 4 a new
      // message, 5 a new builder, 6 the default instance and 7 the parser. Request 2 and any other
      // code reach default and throw.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", "", "", EventBatch2.class};
         EventBatch2 defaultInstance = DEFAULT_INSTANCE;
         return new MessageInfoBuilder(defaultInstance, "", objects);
      case 3:
         return new EventBatch2();
      case 4:
         return new EventBatchBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         MessageParser parser = PARSER;
         if(parser == null) {
            synchronized(EventBatch2.class) {
               // The field is read again inside the lock, so two threads that both passed the
               // first null check still create only one parser.
               parser = PARSER;
               if(parser == null) {
                  parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw null;
      }
   }

   public final boolean hasEventType() {
      return (this.bitField0_ & 1) != 0;
   }

   public final String getEventType() {
      return this.eventType_;
   }

   public final boolean hasEventName() {
      return (this.bitField0_ & 2) != 0;
   }

   public final String getEventName() {
      return this.eventName_;
   }

   public final boolean hasEventTimestamp() {
      return (this.bitField0_ & 4) != 0;
   }

   public final long getEventTimestamp() {
      return this.eventTimestamp_;
   }

   public final boolean hasWeight() {
      return (this.bitField0_ & 8) != 0;
   }

   public final float getWeight() {
      return this.weight_;
   }

   public final boolean hasValue() {
      return (this.bitField0_ & 16) != 0;
   }
}
