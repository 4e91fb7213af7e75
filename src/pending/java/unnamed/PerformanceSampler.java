/*
 * Sets up sampling for performance data: draws two random buckets, checks that each lies in [0.0,
 * 1.0), and stores them together with the PerfConfig singleton. It then builds two TypedSamplers,
 * labeled Trace and Network, that share the rate config, one codec and that config. The static
 * check reports whether the first session in a list asks for gauges and system events.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

public final class PerformanceSampler {
	public final double sampleBucket;
	public final double fragmentSampleBucket;
	public final PerfConfig perfConfig;
	public TypedSampler traceSampler;
	public TypedSampler networkSampler;
	
	public static final boolean hasGaugesAndSystemEvents(ProtoList list) {
		// Short-circuiting stops get(0) from running on an empty list and firstVerbosity from
		// running on a session with no verbosity entries.
		return list.size() > 0
				&& ((SessionInfo) list.get(0)).verbosityCount() > 0
				&& ((SessionInfo) list.get(0)).firstVerbosity() == VerbosityLevel.GAUGES_AND_SYSTEM_EVENTS;
	}
	
	public PerformanceSampler(Context context, RateConfig sp) {
		// One codec instance is shared by both samplers.
		MsgPackCodec stackTraceCbor = new MsgPackCodec((byte) 20);
		double bucketId = new Random().nextDouble();
		double fragmentSampleBucket = new Random().nextDouble();
		PerfConfig config = PerfConfig.getInstance();
		this.traceSampler = null;
		this.networkSampler = null;
		
		// Random.nextDouble returns values in [0.0, 1.0), so with the default generator these
		// checks pass.
		if (!((0.0d <= bucketId) && (bucketId < 1.0d))) {
			ErrorUtils.throwIllegalArgument("Sampling bucket ID should be in range [0.0, 1.0).");
			throw null;
		}
		
		if (!((0.0d <= fragmentSampleBucket) && (fragmentSampleBucket < 1.0d))) {
			ErrorUtils.throwIllegalArgument("Fragment sampling bucket ID should be in range [0.0, 1.0).");
			throw null;
		}
		
		this.sampleBucket = bucketId;
		this.fragmentSampleBucket = fragmentSampleBucket;
		this.perfConfig = config;
		
		this.traceSampler = new TypedSampler(sp, stackTraceCbor, this.perfConfig, "Trace");
		this.networkSampler = new TypedSampler(sp, stackTraceCbor, this.perfConfig, "Network");
		AppUtils.isPerfLogcatEnabled(context);
	}
}
