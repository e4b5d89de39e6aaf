package com.calberio.core.feature.home
