package com.soldanix.oxygenspace.update

private const val TAG: String = "UpgradeService"
