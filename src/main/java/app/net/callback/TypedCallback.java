/*
 * BaseCallback variant that keeps a caller-supplied raw Class for the expected response type.
 */
package app.net.callback;

public abstract class TypedCallback<T> extends BaseCallback<T> {

    public Class responseType;

    public TypedCallback(Class responseType) {
        this.responseType = responseType;
    }

}
