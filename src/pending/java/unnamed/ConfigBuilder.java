/*
 * Mutable builder for ConfigValue: each setter stores one field, and build passes all nine current
 * values to the ConfigValue constructor. Fields never set reach build as null references or zero
 * numbers.
 */
package unnamed;

import java.util.HashMap;

public final class ConfigBuilder {
	public long startTimeMillis;
	public SourceKind sourceKind;
	public String label;
	public HashMap attributes;
	public TimeSource source;
	public long startOffset;
	public long endOffset;
	public long sampleCount;
	public int level;
	
	/**
	 * Setters may be called in any order and build may be called repeatedly; each call creates a
	 * new ConfigValue from the values held at that moment.
	 */
	public final ConfigValue build() {
		long sourceHandler = this.startTimeMillis;
		SourceKind sourceKind = this.sourceKind;
		String label = this.label;
		HashMap attributes = this.attributes;
		TimeSource source = this.source;
		long sourceOffset = this.startOffset;
		long qualityCount = this.endOffset;
		long channelCount = this.sampleCount;
		int duration = this.level;
		// Argument order must match the ConfigValue constructor; the local names differ from the
		// field names, but the values are passed in field declaration order.
		return new ConfigValue(sourceHandler, sourceKind, label, attributes, source, sourceOffset, qualityCount, channelCount, duration);
	}
	
	public final void setStartTimeMillis(long l) {
		this.startTimeMillis = l;
	}
	
	public final void setSourceKind(SourceKind s) {
		this.sourceKind = s;
	}
	
	public final void setLabel(String s) {
		this.label = s;
	}
	
	public final void setAttributes(HashMap m) {
		this.attributes = m;
	}
	
	public final void setSource(TimeSource t) {
		this.source = t;
	}
	
	public final void setStartOffset(long l) {
		this.startOffset = l;
	}
	
	public final void setEndOffset(long l) {
		this.endOffset = l;
	}
	
	public final void setSampleCount(long l) {
		this.sampleCount = l;
	}
	
	public final void setLevel(int i) {
		this.level = i;
	}
}
