// Stand-in for Unity Ads' LoadOperationState: one ad load in progress.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
}
