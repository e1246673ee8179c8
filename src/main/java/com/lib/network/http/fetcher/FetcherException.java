/*
 * Wraps request failures in one unchecked exception that carries a category, a numeric code and a
 * message. The three-argument constructor sets these directly and leaves the original error null.
 * The Throwable constructor classifies an existing error instead: a nested FetcherException is
 * copied, a Retrofit HttpException yields its HTTP status and message, and anything else becomes
 * OTHER with NO_ERROR_CODE.
 */
package com.lib.network.http.fetcher;

import retrofit2.HttpException;

public class FetcherException extends RuntimeException {

    public enum Type {
        CONTENT,
        HTTP,
        OTHER     //其他错误
    }

    /**
     * Code stored when the error carries no status, as in the OTHER branch.
     */
    public static final int NO_ERROR_CODE = -1;

    private final Type type;
    private final int errorCode;
    private final String errorMessage;
    private final Throwable originalError;

    public FetcherException(final Type type, final int errorCode, final String errorMessage) {
        super(errorMessage);

        this.type = type;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.originalError = null;
    }

    //通过Throwable中的类型来确定errorCode与errorMessage
    public FetcherException(Throwable e) {
        // A nested FetcherException is always tagged CONTENT, whatever its own type was; only its
        // code, message and original error carry over.
        if (e instanceof FetcherException) {
            final FetcherException apiError = (FetcherException) e;
            this.type = Type.CONTENT;
            this.errorCode = apiError.getErrorCode();
            this.errorMessage = apiError.getErrorMessage();
            this.originalError = apiError.getOriginalError();
        } else if (e instanceof HttpException) {
            final HttpException retrofitException = (HttpException) e;
            this.type = Type.HTTP;
            // The HTTP status becomes the code, for example 404 for a not-found reply.
            this.errorCode = retrofitException.code();
            this.errorMessage = retrofitException.message();
            this.originalError = e;
        } else {
            this.type = Type.OTHER;
            this.errorCode = NO_ERROR_CODE;
            this.errorMessage = e.getMessage();
            this.originalError = e;
        }
    }

    public Type getType() {
        return type;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Throwable getOriginalError() {
        return originalError;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // type is null only if a caller passes null to the three-argument constructor, and OTHER
        // is printed in that case.
        if (type != null) {
            builder.append(type.name());
        } else {
            builder.append(Type.OTHER.name());
        }

        // Example output: "HTTP Exception! errorCode: 404, errorMessage: Not Found".
        builder.append(" Exception!").append(" errorCode: ").append(errorCode).append(", errorMessage: ").append(errorMessage);

        return builder.toString();
    }
}
