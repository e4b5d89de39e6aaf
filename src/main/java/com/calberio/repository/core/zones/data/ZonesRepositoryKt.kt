package com.calberio.repository.core.zones.data
