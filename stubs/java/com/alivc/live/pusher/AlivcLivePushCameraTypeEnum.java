/* Stand-in for the Alivc live pusher SDK: camera side. */
package com.alivc.live.pusher;

public enum AlivcLivePushCameraTypeEnum { CAMERA_TYPE_BACK, CAMERA_TYPE_FRONT }
