/*
 * Value object bundling a list of addresses, their attributes and a load-balancing config. The
 * addresses and attributes are required at construction, while the config is stored as given and
 * may be null. Equality, hashing and the string form all cover the same three fields, so two
 * instances built from equal inputs behave as equal keys.
 */
package grpc.internal;

import app.helpers.ToStringHelper;
import app.util.PlaceholderUtil;
import app.util.ViewUtils2;

import com.me.mod_notepad.preview.ViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ResolvedAddresses {
    public final List addresses;
    public final Attributes attributes;
    public final Object loadBalancingPolicyConfig;

    public ResolvedAddresses(List addresses, Attributes attributes, Object loadBalancingPolicyConfig) {
        super();
        // Addresses and attributes go through checkNotNull before they are stored; the policy
        // config gets no such check.
        ViewUtils2.checkNotNull(addresses, "addresses");
        // The list is copied into a new ArrayList and then wrapped as unmodifiable, so later
        // changes to the caller's list do not reach this object.
        this.addresses = Collections.unmodifiableList(new ArrayList(addresses));
        ViewUtils2.checkNotNull(attributes, "attributes");
        this.attributes = attributes;
        this.loadBalancingPolicyConfig = loadBalancingPolicyConfig;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ResolvedAddresses)) {
            return false;
        }

        ResolvedAddresses other = (ResolvedAddresses)o;
        // Compares all three fields pairwise through objectsEqual; any argument that is not a
        // ResolvedAddresses, including null, yields false.
        return PlaceholderUtil.objectsEqual(this.addresses, other.addresses)
                && PlaceholderUtil.objectsEqual(this.attributes, other.attributes)
                && PlaceholderUtil.objectsEqual(
                this.loadBalancingPolicyConfig, other.loadBalancingPolicyConfig);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, which keeps hashCode consistent with
        // equals, and Arrays.hashCode tolerates a null config.
        return Arrays.hashCode(new Object[] {this.addresses, this.attributes, this.loadBalancingPolicyConfig});
    }

    @Override
    public final String toString() {
        // Fields are added with their labels in a fixed order: addresses, attributes, then config.
        ToStringHelper toStringHelper = ViewHelper.toStringHelper(this);
        toStringHelper.add(this.addresses, "addresses");
        toStringHelper.add(this.attributes, "attributes");
        toStringHelper.add(this.loadBalancingPolicyConfig, "loadBalancingPolicyConfig");
        return toStringHelper.toString();
    }
}
