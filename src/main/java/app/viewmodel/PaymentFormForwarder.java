/*
 * Observer that reposts each Resource it receives onto the PaymentViewModel's paymentFormResource;
 * postValue lets it run on any thread.
 */
package app.viewmodel;

import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class PaymentFormForwarder<T> implements Observer {
    public final PaymentViewModel viewModel;

    @Override
    public void onChanged(Object o) {
        Resource response = (Resource) o;
        viewModel.paymentFormResource.postValue(response);
    }

    public PaymentFormForwarder(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
