package com.amazonaws.services.mobileanalytics;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.DefaultAWSCredentialsProviderChain;
import com.amazonaws.handlers.AsyncHandler;
import com.amazonaws.services.mobileanalytics.model.PutEventsRequest;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Asynchronous client for the Amazon Mobile Analytics Service
 */
public class AmazonMobileAnalyticsAsyncClient extends AmazonMobileAnalyticsClient
        implements AmazonMobileAnalyticsAsync {

    /** Default thread pool size used. */
    private static final int DEFAULT_THREAD_POOL_SIZE = 50;

    /** The executor service for the asynchronous calls to Mobile Analytics */
    private ExecutorService executorService;

    /**
     * Constructs a new asynchronous client to invoke service methods on
     * AmazonMobileAnalyticsAsync.
     * <p>
     * Default client settings will be used as defined by {@link ClientConfiguration}.
     * <p>
     * Uses the default AWS Credentials Provider Chain to get
     * the AWS Credentials to sign requests with.
     */
    public AmazonMobileAnalyticsAsyncClient() {
        // The pool is fixed at 50 threads here, regardless of the connection limit that the
        // configuration-based constructors use to size their pool.
        this(new DefaultAWSCredentialsProviderChain(), new ClientConfiguration(),
                Executors.newFixedThreadPool(DEFAULT_THREAD_POOL_SIZE));
    }

    /**
     * Constructs a new asynchronous client to invoke service methods on
     * AmazonMobileAnalyticsAsync using the specified parameters.
     * <p>
     * When using this constructor, the underlying thread pool executor for
     * executing asynchronous requests will be constructed automatically,
     * sized by the maximum number of connections of the configuration.
     * <p>
     * Additionally, the default AWS Credentials Provider Chain is used
     * to get the AWS Credentials to sign requests with.
     *
     * @param clientConfiguration
     *            Client configuration options (ex: proxy settings, retry counts,
     *            etc.).
     */
    public AmazonMobileAnalyticsAsyncClient(ClientConfiguration clientConfiguration) {
        // Threads match the configured connection limit, so a limit of 50 gives 50 threads. A
        // limit below 1 makes newFixedThreadPool throw IllegalArgumentException before the client
        // is built.
        this(new DefaultAWSCredentialsProviderChain(), clientConfiguration,
                Executors.newFixedThreadPool(clientConfiguration.getMaxConnections()));
    }

    /**
     * Constructs a new asynchronous client to invoke service methods on
     * AmazonMobileAnalyticsAsync using the specified parameters.
     * <p>
     * When using this constructor, the underlying thread pool executor for
     * executing asynchronous requests will be constructed automatically.
     *
     * @param awsCredentials
     *            The AWS credentials to use when making requests.
     */
    public AmazonMobileAnalyticsAsyncClient(AWSCredentials awsCredentials) {
        this(awsCredentials, Executors.newFixedThreadPool(DEFAULT_THREAD_POOL_SIZE));
    }

    /**
     * Constructs a new asynchronous client to invoke service methods on
     * AmazonMobileAnalyticsAsync using the specified parameters.
     *
     * @param awsCredentials
     *            The AWS credentials to use when making requests.
     * @param executorService
     *            The executor service by which all asynchronous requests will
     *            be executed.
     */
    public AmazonMobileAnalyticsAsyncClient(AWSCredentials awsCredentials, ExecutorService executorService) {
        super(awsCredentials);
        // The client takes ownership of this executor: shutdown() calls shutdownNow on it even
        // when the caller created it and still uses it elsewhere.
        this.executorService = executorService;
    }

    /**
     * Constructs a new asynchronous client to invoke service methods on
     * AmazonMobileAnalyticsAsync using the specified parameters.
     *
     * @param awsCredentials
     *            The AWS credentials to use when making requests.
     * @param clientConfiguration
     *            Client configuration options (ex: proxy settings, retry counts,
     *            etc.).
     * @param executorService
     *            The executor service by which all asynchronous requests will
     *            be executed.
     */
    public AmazonMobileAnalyticsAsyncClient(AWSCredentials awsCredentials,
            ClientConfiguration clientConfiguration,
            ExecutorService executorService) {
        super(awsCredentials, clientConfiguration);
        this.executorService = executorService;
    }

    /**
     * Constructs a new asynchronous client to invoke service methods on
     * AmazonMobileAnalyticsAsync using the specified parameters.
     * <p>
     * Default client settings will be used as defined by {@link ClientConfiguration}.
     * <p>
     * When using this constructor, the underlying thread pool executor for
     * executing asynchronous requests will be constructed automatically.
     *
     * @param awsCredentialsProvider
     *            The AWS credentials provider which will provide credentials
     *            to authenticate requests with AWS services.
     */
    public AmazonMobileAnalyticsAsyncClient(AWSCredentialsProvider awsCredentialsProvider) {
        this(awsCredentialsProvider, Executors.newFixedThreadPool(DEFAULT_THREAD_POOL_SIZE));
    }

    /**
     * Constructs a new asynchronous client to invoke service methods on
     * AmazonMobileAnalyticsAsync using the specified parameters.
     * <p>
     * Default client settings will be used as defined by {@link ClientConfiguration}.
     *
     * @param awsCredentialsProvider
     *            The AWS credentials provider which will provide credentials
     *            to authenticate requests with AWS services.
     * @param executorService
     *            The executor service by which all asynchronous requests will
     *            be executed.
     */
    public AmazonMobileAnalyticsAsyncClient(AWSCredentialsProvider awsCredentialsProvider,
            ExecutorService executorService) {
        // A fresh default ClientConfiguration is used here, and the caller's executor is kept as
        // given, not resized to any connection limit.
        this(awsCredentialsProvider, new ClientConfiguration(), executorService);
    }

    /**
     * Constructs a new asynchronous client to invoke service methods on
     * AmazonMobileAnalyticsAsync using the specified parameters.
     * <p>
     * When using this constructor, the underlying thread pool executor for
     * executing asynchronous requests will be constructed automatically,
     * sized by the maximum number of connections of the configuration.
     *
     * @param awsCredentialsProvider
     *            The AWS credentials provider which will provide credentials
     *            to authenticate requests with AWS services.
     * @param clientConfiguration
     *            Client configuration options (ex: proxy settings, retry counts,
     *            etc.)
     */
    public AmazonMobileAnalyticsAsyncClient(AWSCredentialsProvider awsCredentialsProvider,
            ClientConfiguration clientConfiguration) {
        this(awsCredentialsProvider, clientConfiguration,
                Executors.newFixedThreadPool(clientConfiguration.getMaxConnections()));
    }

    /**
     * Constructs a new asynchronous client to invoke service methods on
     * AmazonMobileAnalyticsAsync using the specified parameters.
     *
     * @param awsCredentialsProvider
     *            The AWS credentials provider which will provide credentials
     *            to authenticate requests with AWS services.
     * @param clientConfiguration
     *            Client configuration options (ex: proxy settings, retry counts,
     *            etc.)
     * @param executorService
     *            The executor service by which all asynchronous requests will
     *            be executed.
     */
    public AmazonMobileAnalyticsAsyncClient(AWSCredentialsProvider awsCredentialsProvider,
            ClientConfiguration clientConfiguration,
            ExecutorService executorService) {
        super(awsCredentialsProvider, clientConfiguration);
        this.executorService = executorService;
    }

    /**
     * Returns the executor service used by this client to execute async requests.
     *
     * @return The executor service used by this client to execute async requests.
     */
    public ExecutorService getExecutorService() {
        // This is the same executor that shutdown() stops, so tasks submitted to it after shutdown
        // are rejected.
        return executorService;
    }

    /**
     * Shuts down the client, releasing all managed resources. This includes
     * forcibly terminating all pending asynchronous service calls.
     */
    @Override
    public void shutdown() {
        // The base client is shut down first, then the executor. shutdownNow interrupts running
        // calls and drops queued ones without running them.
        super.shutdown();
        executorService.shutdownNow();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazonaws.services.mobileanalytics.
     * AmazonMobileAnalyticsAsync#putEventsAsync(
     * com.amazonaws.services.mobileanalytics.model.PutEventsRequest)
     */
    @Override
    public Future<Void> putEventsAsync(final PutEventsRequest putEventsRequest)
            throws AmazonServiceException, AmazonClientException {
        // An exception from putEvents is held in the Future and comes out of get() wrapped in
        // ExecutionException. This method itself does not throw the declared service exceptions,
        // but submit rejects the call once the executor is shut down.
        return executorService.submit(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                putEvents(putEventsRequest);
                // The Future carries no result; null only marks completion.
                return null;
            }
        });
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazonaws.services.mobileanalytics.
     * AmazonMobileAnalyticsAsync#putEventsAsync(
     * com.amazonaws.services.mobileanalytics.model.PutEventsRequest,
     * com.amazonaws.handlers.AsyncHandler)
     */
    @Override
    public Future<Void> putEventsAsync(final PutEventsRequest putEventsRequest,
            final AsyncHandler<PutEventsRequest, Void> asyncHandler)
            throws AmazonServiceException, AmazonClientException {
        return executorService.submit(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                // onError sees the failure first, and it is then rethrown so the Future fails too;
                // both the handler and get() observe the same exception.
                try {
                    putEvents(putEventsRequest);
                } catch (Exception ex) {
                    asyncHandler.onError(ex);
                    throw ex;
                }

                // onSuccess runs outside the try, so an exception it throws fails the Future but
                // never reaches onError. The result passed is always null.
                asyncHandler.onSuccess(putEventsRequest, null);
                return null;
            }
        });
    }

}
