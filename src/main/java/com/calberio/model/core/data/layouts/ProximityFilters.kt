package com.calberio.model.core.data.layouts
