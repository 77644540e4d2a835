package app.transform;

import ae.e_2;

import func.ErrorResumeFunction;

import wd.e0_2;
import wd.f0_2;
import wd.z_2;

// Hands every upstream error to ErrorResumeFunction.
public class ErrorResumeTransformer<T> implements f0_2<T, T> {
    @Override
    public e0_2<T> apply(@e_2 z_2<T> upstream) {
        // Errors go to ErrorResumeFunction; what it resumes with is up to that function, the items
        // pass through unchanged.
        return upstream.onErrorResumeNext(new ErrorResumeFunction());
    }
}
