/* Stand-in for the Alivc live pusher SDK: periodic push statistics. */
package com.alivc.live.pusher;

public class AlivcLivePushStatsInfo {
}
