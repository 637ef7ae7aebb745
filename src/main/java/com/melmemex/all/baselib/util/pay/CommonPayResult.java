package com.melmemex.all.baselib.util.pay;

/**
 * Receives the outcome of a payment.
 */
public interface CommonPayResult {
    void onPayResult(boolean success);
}
