/*
 * Calls the Kotlin helpers on Resolution from Java through their file class ResolutionKt. An
 * upstream error is turned into a trailing Error item followed by normal completion, mapped items
 * are wrapped in Success, and isSuccessful is false for an Error.
 */
package se.velrivik.livescore.model;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.io.IOException;

import org.junit.Test;

public class ResolutionTest {

    @Test
    public void upstreamErrorBecomesOneErrorItemAndCompletion() {
        IOException failure = new IOException("offline");
        // concat delivers the Success before the error, so the assertions see both the item order
        // and that the error ends the stream as a value.
        Observable<Resolution<String>> source = Observable.concat(
                Observable.just(new Resolution.Success<>("first")),
                Observable.<Resolution<String>>error(failure));

        TestObserver<Resolution<String>> observer =
                ResolutionKt.onErrorReturnErrorResolution(source).test();

        observer.assertNoErrors();
        observer.assertComplete();
        observer.assertValues(new Resolution.Success<>("first"), new Resolution.Error<>(failure));
    }

    @Test
    public void mappedItemsArriveAsSuccess() {
        Observable<Resolution<Integer>> mapped =
                ResolutionKt.mapIntoSuccessResolution(Observable.just("abc"), String::length);

        mapped.test().assertValue(new Resolution.Success<>(3));
        Resolution<Integer> error = new Resolution.Error<>(new IOException());
        org.junit.Assert.assertFalse(ResolutionKt.isSuccessful(error));
    }
}
