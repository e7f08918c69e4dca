// Stand-in for AppMetrica's counter report of a service module (no served AppMetrica artifact holds it), named
// by io/appmetrica/analytics/billing/impl/ProductInfoSender: a report type and its value bytes.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public final class ServiceModuleCounterReport {
    public final int type;
    public final byte[] valueBytes;

    private ServiceModuleCounterReport(Builder builder) {
        this.type = builder.type;
        this.valueBytes = builder.valueBytes;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int type;
        private byte[] valueBytes;

        public Builder withType(int type) {
            this.type = type;
            return this;
        }

        public Builder withValueBytes(byte[] valueBytes) {
            this.valueBytes = valueBytes;
            return this;
        }

        public ServiceModuleCounterReport build() {
            return new ServiceModuleCounterReport(this);
        }
    }
}
