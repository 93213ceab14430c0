package app.viewmodel;

import app.webservice.Resource;

import k0.r.e0;

/**
 * Writes to paymentResultResource, the same target as PaymentStatusForwarder.
 */
public final class PaymentOptionsForwarder<T> implements e0 {
    public final PaymentViewModel viewModel;

    @Override
    public void onChanged(Object o) {
        Resource response = (Resource) o;
        viewModel.paymentResultResource.j(response);
    }

    public PaymentOptionsForwarder(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
