package com.calberio.model.core.data.zone
