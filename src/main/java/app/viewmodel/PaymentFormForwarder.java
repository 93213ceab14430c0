package app.viewmodel;

import app.webservice.Resource;

import k0.r.e0;

/**
 * Casts each value to Resource and hands it to paymentFormResource.
 */
public final class PaymentFormForwarder<T> implements e0 {
    public final PaymentViewModel viewModel;

    @Override
    public void onChanged(Object o) {
        Resource response = (Resource) o;
        viewModel.paymentFormResource.j(response);
    }

    public PaymentFormForwarder(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
